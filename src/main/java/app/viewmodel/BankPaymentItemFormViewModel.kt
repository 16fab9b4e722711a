/*
 * Another name for PaymentFormViewModel; both mean one class.
 */
package app.viewmodel

import app.treasury.viewmodel.PaymentFormViewModel

typealias BankPaymentItemFormViewModel = PaymentFormViewModel
