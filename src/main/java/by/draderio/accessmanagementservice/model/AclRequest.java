/*
 * Input linking three ids, aclNamesId, acId and accessorId, each required by @NotNull.
 */
package by.draderio.accessmanagementservice.model;

import jakarta.validation.constraints.NotNull;

import java.util.UUID;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class AclRequest {

    @NotNull
    private UUID aclNamesId;
    @NotNull
    private UUID acId;
    @NotNull
    private UUID accessorId;
}
