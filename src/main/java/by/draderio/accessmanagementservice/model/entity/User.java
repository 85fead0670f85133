package by.draderio.accessmanagementservice.model.entity;

import java.util.UUID;

import lombok.Builder;
import lombok.Getter;
import lombok.Setter;

import org.springframework.data.annotation.Id;
import org.springframework.data.relational.core.mapping.Table;

/**
 * Row of the users table, which this service only reads.
 */
@Table("users")
@Getter
@Setter
@Builder
public class User {

    @Id
    private UUID id;
    /**
     * Searched by name and username; subject rules and object conditions use the id, not the
     * username.
     */
    private String firstName;
    private String lastName;
    private String username;
}
