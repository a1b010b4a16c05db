/*
 * Pairs country details with a connection status; the request type handed to BaseResponse is
 * always RequestType.server.
 */
package app.meeting.request

import app.meetings.data.ConnectionStatus
import meeting.model.CountryDetails
import meeting.request.BaseResponse
import meeting.request.RequestType

class CountryDetailsResponse(var countryDetails: CountryDetails,override var status: ConnectionStatus): BaseResponse(RequestType.server,status)
