/*
 * Maps a statuses row, an id and a name, with getters, setters and a builder.
 */
package by.draderio.accessmanagementservice.model.entity;

import java.util.UUID;

import lombok.Builder;
import lombok.Getter;
import lombok.Setter;

import org.springframework.data.annotation.Id;
import org.springframework.data.relational.core.mapping.Table;

@Table("statuses")
@Getter
@Setter
@Builder
public class Statuses {

    /**
     * ObjectsRepository joins objects.status_id to this key.
     */
    @Id
    private UUID id;
    private String name;
}
