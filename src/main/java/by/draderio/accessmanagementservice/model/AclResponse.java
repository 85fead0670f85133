/*
 * Read model for one ACL row, combining ids, an index, the accessor's display name, optional user,
 * group and role names, and four nullable Boolean flags. Lombok generates the setters the row
 * mapper uses to fill it.
 */
package by.draderio.accessmanagementservice.model;

import java.util.UUID;

import lombok.Getter;
import lombok.Setter;

import org.springframework.data.relational.core.mapping.Column;

@Getter
@Setter
public class AclResponse {

    private UUID id;
    private Integer index;
    private UUID aclNamesId;
    /**
     * The ACL query returns this as acId, which PostgreSQL folds to acid.
     */
    @Column("acid")
    private UUID acId;
    private UUID accessorId;
    private String accessorName;
    private String userName;
    private String groupName;
    private String roleName;
    private Boolean r;
    private Boolean d;
    private Boolean u;
    private Boolean w;
}
