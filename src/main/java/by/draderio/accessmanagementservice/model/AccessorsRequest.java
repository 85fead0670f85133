/*
 * Requires a non-empty name and three flags, boxed so that @NotNull rejects a missing flag instead
 * of defaulting it to false.
 */
package by.draderio.accessmanagementservice.model;

import jakarta.validation.constraints.NotEmpty;
import jakarta.validation.constraints.NotNull;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class AccessorsRequest {

    @NotNull
    @NotEmpty
    private String name;
    @NotNull
    private Boolean usersFlag;
    @NotNull
    private Boolean rolesFlag;
    @NotNull
    private Boolean groupsFlag;
}
