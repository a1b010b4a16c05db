package app.network3

internal val CurrentUser.accountsPath: String
    get() {
        // E.g. "x/accounts.com" becomes "accounts": the text between the last slash and the last
        // dot.
        return accountsBaseURL.substringBeforeLast(".").substringAfterLast("/")
    }
