/*
 * Immutable event payload naming a terms document by id, written as terms_id.
 */
package via.rider.frontend.request;

public record TermsEventData(String termsId) {
}
