package com.yt.lantianstore.net.exception

/**
 * An error the shop's server answered with.
 */
class ApiException(message: String?) : RuntimeException(message)
