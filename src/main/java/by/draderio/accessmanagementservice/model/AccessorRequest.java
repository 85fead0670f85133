package by.draderio.accessmanagementservice.model;

import jakarta.validation.constraints.NotEmpty;
import jakarta.validation.constraints.NotNull;

import java.util.UUID;

import lombok.Getter;
import lombok.Setter;

public class AccessorRequest {

    @Getter
    @NotNull
    @NotEmpty
    @Setter
    private String name;
    /**
     * The user, role and group ids carry no constraint and may each be null.
     */
    @Getter
    @Setter
    private UUID usersId;
    @Getter
    @Setter
    private UUID rolesId;
    @Getter
    @Setter
    private UUID groupsId;
    @Getter
    @NotNull
    @Setter
    private UUID accessorsId;
    @Getter
    @NotNull
    @Setter
    private UUID accessorNameId;
}
