/*
 * Tree node for an object with its parent id, index, ACL name and id, display name and child
 * count.
 */
package by.draderio.accessmanagementservice.model;

import java.util.UUID;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class ObjectsTreeResponse {

    private UUID id;
    private UUID parentObjectsId;
    private Integer index;
    private String aclName;
    private UUID aclNameId;
    private String name;
    private Integer childCount;
}
