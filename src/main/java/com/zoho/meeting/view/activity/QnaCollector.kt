/*
 * Collects the Q&A state flow until it ends, and returns at once for a null service.
 */
package com.zoho.meeting.view.activity

import qna2.QNANetworkService

suspend fun WebinarJoinActivity.setQnaCollector(qna: QNANetworkService?) {
    qna?.getQnaState()?.collect(QnaQuestionCollector(this))
}
