package by.draderio.accessmanagementservice.model;

import jakarta.validation.constraints.NotEmpty;
import jakarta.validation.constraints.NotNull;

import lombok.Getter;
import lombok.Setter;

/**
 * Request body for accessors; every field is required, and name must also be non-empty.
 */
public class AccessorsRequest {

    @Getter
    @NotNull
    @NotEmpty
    @Setter
    private String name;
    @Getter
    @NotNull
    @Setter
    private Boolean usersFlag;
    @Getter
    @NotNull
    @Setter
    private Boolean rolesFlag;
    @Getter
    @NotNull
    @Setter
    private Boolean groupsFlag;
}
