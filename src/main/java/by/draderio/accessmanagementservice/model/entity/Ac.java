package by.draderio.accessmanagementservice.model.entity;

import java.util.UUID;

import lombok.Builder;
import lombok.Getter;
import lombok.Setter;

import org.springframework.data.annotation.Id;
import org.springframework.data.relational.core.mapping.Table;

/**
 * Row of the ac table: the read, delete, update and write flags that ACL entries refer to by
 * acId. A null flag is kept as null.
 */
@Table("ac")
@Getter
@Setter
@Builder
public class Ac {

    @Id
    private UUID id;
    /**
     * Boxed so a flag left out of the request stays null rather than becoming false.
     */
    private Boolean r;
    private Boolean d;
    private Boolean u;
    private Boolean w;
}
