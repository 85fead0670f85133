/*
 * Input describing an object. Only aclNamesId is required, so every other field may arrive null,
 * including parentObjectsId, the status and project ids and the Boolean flags.
 */
package by.draderio.accessmanagementservice.model;

import jakarta.validation.constraints.NotNull;

import java.util.UUID;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class ObjectsRequest {

    private UUID objUid;
    private Integer index;
    private UUID classId;
    private UUID typeId;
    private UUID userId;
    private UUID groupId;
    private UUID roleId;
    @NotNull
    private UUID aclNamesId;
    private UUID parentObjectsId;
    private UUID statusId;
    private Boolean inJob;
    private String name;
    private UUID projectId;
    private Boolean ownerRole;
    private Boolean ownerGroup;
}
