package by.draderio.accessmanagementservice.model;

import jakarta.validation.constraints.NotNull;

import java.util.UUID;

import lombok.Getter;
import lombok.Setter;

/**
 * All three ids are required once validated; none of them may be null.
 */
public class AclRequest {

    @Getter
    @Setter
    @NotNull
    private UUID aclNamesId;
    @Getter
    @Setter
    @NotNull
    private UUID acId;
    @Getter
    @Setter
    @NotNull
    private UUID accessorId;
}
