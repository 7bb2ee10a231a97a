package com.ixdevex.timmusicutils.entity.response.subscription;

import com.ixdevex.timmusicutils.entity.response.TimMusicResponse;

/**
 * Answer of the subscription activation calls; only its HTTP status is used.
 */
public class PaymentResponse extends TimMusicResponse {
}
