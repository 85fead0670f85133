/*
 * Input for an accessor entry with a required non-empty name, required accessorsId and
 * accessorNameId, and optional usersId, rolesId and groupsId; the constraints apply only where the
 * object is validated.
 */
package by.draderio.accessmanagementservice.model;

import jakarta.validation.constraints.NotEmpty;
import jakarta.validation.constraints.NotNull;

import java.util.UUID;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class AccessorRequest {

    @NotNull
    @NotEmpty
    private String name;
    private UUID usersId;
    private UUID rolesId;
    private UUID groupsId;
    @NotNull
    private UUID accessorsId;
    @NotNull
    private UUID accessorNameId;
}
