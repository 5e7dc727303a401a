package com.belnolio.moto.model.bo

/**
 * A city name and the letter it is listed under ("@" first, "#" last).
 */
class CitySort(var name: String, var sortLetters: String)
