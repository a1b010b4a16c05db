/*
 * Holds a pair of image URLs: the original and its thumbnail.
 */
package app.chat

class ImageUrls(val origurl: String, val thumburl: String)
