/*
 * Address texts for one place in full, default, proposal and short forms, read through getters.
 */
package via.rider.model;

import lombok.Getter;

@Getter
public class AddressEntity {
    private String fullAddress;
    private String defaultAddress;
    private String proposalAddress;
    private String shortName;
}
