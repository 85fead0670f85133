package by.draderio.accessmanagementservice.model;

import jakarta.validation.constraints.NotNull;

import java.util.UUID;

import lombok.Getter;
import lombok.Setter;

/**
 * Request body for an object; aclNamesId is the only field validated as required, and every other
 * field may be null.
 */
public class ObjectsRequest {

    @Getter
    @Setter
    private UUID objUid;
    @Getter
    @Setter
    private Integer index;
    @Getter
    @Setter
    private UUID classId;
    @Getter
    @Setter
    private UUID typeId;
    @Getter
    @Setter
    private UUID userId;
    @Getter
    @Setter
    private UUID groupId;
    @Getter
    @Setter
    private UUID roleId;
    @NotNull
    @Getter
    @Setter
    private UUID aclNamesId;
    /**
     * Optional parent link; null is allowed here.
     */
    @Getter
    @Setter
    private UUID parentObjectsId;
    @Getter
    @Setter
    private UUID statusId;
    @Getter
    @Setter
    private Boolean inJob;
    @Getter
    @Setter
    private String name;
    @Getter
    @Setter
    private UUID projectId;
    @Getter
    @Setter
    private Boolean ownerRole;
    @Getter
    @Setter
    private Boolean ownerGroup;
}
