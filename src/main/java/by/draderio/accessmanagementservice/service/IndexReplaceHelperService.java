package by.draderio.accessmanagementservice.service;

import by.draderio.accessmanagementservice.model.entity.IndexedEntity;

import java.util.List;

/**
 * Reorders indexed entities when one of them is moved to a new index.
 */
public interface IndexReplaceHelperService<T extends IndexedEntity> {

    /**
     * Takes the moved entity, its siblings in any order, and the target index, and returns the
     * list to store.
     */
    List<T> replaceIndex(T moved, List<T> siblings, Integer newIndex);

}
