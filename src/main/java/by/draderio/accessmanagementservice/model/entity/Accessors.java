package by.draderio.accessmanagementservice.model.entity;

import java.util.UUID;

import lombok.Builder;
import lombok.Getter;
import lombok.Setter;

import org.springframework.data.annotation.Id;
import org.springframework.data.relational.core.mapping.Table;

/**
 * Row of the accessors table; condition is the template built from the three flags.
 */
@Table("accessors")
@Getter
@Setter
@Builder
public class Accessors {

    @Id
    private UUID id;
    private String name;
    /**
     * Rebuilt from the three flags on create and update; {0} to {2} stand for user, role and
     * group.
     */
    private String condition;
    private Boolean usersFlag;
    private Boolean rolesFlag;
    private Boolean groupsFlag;
}
