/*
 * Callbacks a screen implements to act on each choice in that dialog.
 */
package listener

/**
 * Answers of the dialog shown when the agreement was declined once.
 */
interface AgainAgreementListener {
    fun onAgree()
    fun onShowDialog()
    fun onCancel()
}
