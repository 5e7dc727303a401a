package com.belnolio.moto.model.bo

/**
 * The page of questions asked for, counted from 1.
 */
class PageInfo(var page: Int)
