package api

/**
 * Common base type of the filter API's wire models (io.FilterGroup, io.FilterValue).
 */
abstract class ApiClient
