package payments;

/** Payment method groups; each name is the key of its list in a payment modes JSON object. */
public enum PaymentGroup {
    UPI, CARD, NB, WALLET, PAY_LATER, EMI
}
