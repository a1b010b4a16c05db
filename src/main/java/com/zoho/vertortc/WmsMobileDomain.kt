package com.zoho.vertortc

/**
 * Contains Wms mobile domain and subdomain
 */
data class WmsMobileDomain(var domain: String?=null, var subdomain: String?=null)
