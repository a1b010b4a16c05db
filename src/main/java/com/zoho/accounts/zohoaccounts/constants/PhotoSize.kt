package com.zoho.accounts.zohoaccounts.constants

/** The sizes the accounts server serves a user's profile photo in (the photo_size query value). */
enum class PhotoSize {
    ORIGINAL,
    STAMP,
    THUMB,
    MEDIUM,
    NORMAL,
}
