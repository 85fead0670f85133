/*
 * Maps a row of the objects table to a mutable entity whose builder also sets the fields inherited
 * from IndexedEntity. Most UUID fields hold ids of rows in other tables, and parentObjectsId links
 * each object to another objects row to form a tree.
 */
package by.draderio.accessmanagementservice.model.entity;

import java.util.UUID;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.experimental.SuperBuilder;

import org.springframework.data.relational.core.mapping.Table;

@SuperBuilder
@NoArgsConstructor
@Getter
@Setter
@Table("objects")
public class Objects extends IndexedEntity {

    private UUID objUid;
    private UUID classId;
    private UUID typeId;
    private String condition;
    private UUID aclNamesId;
    /**
     * Holds the id of another objects row; a null here puts the object at the root level of the
     * tree queries in ObjectsRepository.
     */
    private UUID parentObjectsId;
    private UUID statusId;
    private Boolean inJob;
    private String name;
    private UUID projectId;
    private UUID userId;
    private UUID groupId;
    private UUID roleId;
    private Boolean ownerRole;
    private Boolean ownerGroup;
}
