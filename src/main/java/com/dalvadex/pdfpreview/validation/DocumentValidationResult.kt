package com.dalvadex.pdfpreview.validation

/**
 * Result of document validation operations.
 * Provides detailed information about why a document is valid or invalid.
 */
sealed class DocumentValidationResult {
    /**
     * Document is valid and can be processed.
     */
    data class Valid(
        val pageCount: Int,
        val hasMetadata: Boolean = false,
        val hasBookmarks: Boolean = false
    ) : DocumentValidationResult()

    /**
     * Document is password-protected.
     */
    data class PasswordProtected(
        val securityLevel: SecurityLevel = SecurityLevel.UNKNOWN
    ) : DocumentValidationResult()

    /**
     * Document is corrupted or has structural issues.
     */
    data class Corrupted(
        val reason: CorruptionReason,
        val errorCode: Int = -1,
        val errorMessage: String = ""
    ) : DocumentValidationResult()

    /**
     * Document is invalid for the given reason.
     */
    data class Invalid(
        val reason: InvalidityReason,
        val errorMessage: String = ""
    ) : DocumentValidationResult()

    /**
     * Validation encountered an unexpected error.
     */
    data class Error(
        val exception: Throwable,
        val errorMessage: String = "Unknown error occurred during validation"
    ) : DocumentValidationResult()
}
