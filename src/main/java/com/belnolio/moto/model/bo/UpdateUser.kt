/*
 * Carries only the nickname to change to.
 */
package com.belnolio.moto.model.bo

class UpdateUser(var nickname: String)
