package by.draderio.accessmanagementservice.model.entity;

import java.util.UUID;

import lombok.Builder;
import lombok.Getter;
import lombok.Setter;

import org.springframework.data.annotation.Id;
import org.springframework.data.relational.core.mapping.Table;

/**
 * Row of the accessor table: a named subject bound to a user, role or group, with the accessors
 * kind whose condition template it fills.
 */
@Table("accessor")
@Getter
@Setter
@Builder
public class Accessor {

    @Id
    private UUID id;
    private String name;
    /**
     * Any of the three subject ids may be null; an accessor made with only rolesId reads back
     * usersId as null.
     */
    private UUID usersId;
    private UUID rolesId;
    private UUID groupsId;
    /**
     * accessorsId picks the condition template; accessorNameId gives the name ACL listings show.
     */
    private UUID accessorsId;
    private UUID accessorNameId;
}
