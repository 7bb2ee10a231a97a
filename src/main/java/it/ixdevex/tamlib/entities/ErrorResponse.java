/*
 * Gson-mapped error body with a code and a description.
 */
package it.ixdevex.tamlib.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ErrorResponse {

    /**
     * When the JSON omits a field, the initial value is kept, because Gson runs the implicit
     * no-argument constructor.
     */
    @SerializedName(value = "code")
    @Expose
    private String code = "";

    @SerializedName(value = "description")
    @Expose
    private String description = "Unknown Error";
}
