/*
 * Holds one article's description, image address, title and free flag.
 */
package zen.jiao.vaginavulvacare

class Article(val articleDescription: String, val articleImage: String, val articleTitle: String, val free: String)
