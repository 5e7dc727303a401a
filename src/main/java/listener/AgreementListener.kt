/*
 * Callbacks a screen implements, one for each choice the dialog offers.
 */
package listener

/**
 * Answers of the first-launch agreement dialog.
 */
interface AgreementListener {
    fun onAgree()
    fun onUserAgreement()
    fun onPrivacyPolicy()
    fun onCancel()
}
