/*
 * Input holding two required strings, path and role; @NotNull still permits empty text.
 */
package by.draderio.accessmanagementservice.model;

import jakarta.validation.constraints.NotNull;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class FunctionsRequest {

    @NotNull
    private String path;
    @NotNull
    private String role;
}
