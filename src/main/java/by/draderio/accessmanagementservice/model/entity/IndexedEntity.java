package by.draderio.accessmanagementservice.model.entity;

import java.util.UUID;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.experimental.SuperBuilder;

import org.springframework.data.annotation.Id;

/**
 * Base of the entities kept in an order among their siblings; index is their position from 0.
 */
@SuperBuilder
@NoArgsConstructor
@Getter
@Setter
public abstract class IndexedEntity {

    @Id
    private UUID id;
    /**
     * Gaps are allowed: after a delete, a new entry takes the largest remaining index plus one.
     */
    private Integer index;
}
