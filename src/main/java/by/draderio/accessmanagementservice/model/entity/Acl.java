/*
 * Row of the acl table: one ACL entry, ordered by the inherited index, that links an ACL name, an
 * ac flag set and an accessor by their ids.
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
@Table("acl")
public class Acl extends IndexedEntity {

    private UUID aclNamesId;
    private UUID acId;
    private UUID accessorId;
}
