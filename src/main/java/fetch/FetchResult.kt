package fetch

/**
 * What a fetcher hands back; SourceFetchResult carries a readable source with its mime type.
 */
interface FetchResult
