package by.draderio.accessmanagementservice.model;

import java.util.UUID;

import lombok.Getter;
import lombok.Setter;

/**
 * Tree node for one object; parentObjectsId links it to its parent and childCount holds the number
 * of children as given.
 */
public class ObjectsTreeResponse {

    @Getter
    @Setter
    private UUID id;
    @Getter
    @Setter
    private UUID parentObjectsId;
    @Getter
    @Setter
    private Integer index;
    @Getter
    @Setter
    private String aclName;
    @Getter
    @Setter
    private UUID aclNameId;
    @Getter
    @Setter
    private String name;
    @Getter
    @Setter
    private Integer childCount;
}
