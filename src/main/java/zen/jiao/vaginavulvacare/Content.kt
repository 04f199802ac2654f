package zen.jiao.vaginavulvacare

/** The base address of the content server, from the system property content.url. */
val contentUrl: String
    get() = System.getProperty("content.url", "https://content.example/vagina-vulva-care/")
