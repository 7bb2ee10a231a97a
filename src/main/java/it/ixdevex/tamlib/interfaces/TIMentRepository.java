/*
 * Contract for fetching account details from a prepared request.
 */
package it.ixdevex.tamlib.interfaces;

import it.ixdevex.tamlib.entities.AccountDetails;
import it.ixdevex.tamlib.entities.AccountDetailsRequest;

public interface TIMentRepository {

    /**
     * Takes the URL, headers, username and authorization together in one request object.
     */
    public AccountDetails getAccountDetails(AccountDetailsRequest accountDetailsRequest);
}
