package com.zoho.shapes.editor

import com.zoho.common.URLProtos
import com.zoho.shapes.ShapeProtos

/**
 * True only for an embed whose URL main domain is youtube.com or youtu.be.
 */
fun isYoutubeEmbedObject(shape: ShapeProtos.Shape): Boolean {
    // Each has-check guards the next read, so a shape with no embed, URL or domain returns false
    // instead of matching a default value.
    return shape.nvOProps.nvProps.hasEmbed()
            && shape.nvOProps.nvProps.embed.hasEmbedObject()
            && shape.nvOProps.nvProps.embed.embedObject.hasUrl()
            && shape.nvOProps.nvProps.embed.embedObject.url.hasDomain()
            && shape.nvOProps.nvProps.embed.embedObject.url.domain.hasMain()
            && (shape.nvOProps.nvProps.embed.embedObject.url.domain.main == URLProtos.URL.DomainName.AllowedDomains.YOUTUBE_COM
            || shape.nvOProps.nvProps.embed.embedObject.url.domain.main == URLProtos.URL.DomainName.AllowedDomains.YOUTU_BE)
}
