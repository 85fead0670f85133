package by.draderio.accessmanagementservice.service;

import by.draderio.accessmanagementservice.model.entity.IndexedEntity;

import java.util.List;

import reactor.core.publisher.Flux;
import reactor.core.publisher.Mono;

/**
 * Reorders indexed entities when one of them is moved to a new index, and finds the index that a
 * new sibling takes.
 */
public interface IndexReplaceHelperService<T extends IndexedEntity> {

    /**
     * Takes the moved entity, its siblings in any order, and the target index, and returns the
     * list to store.
     */
    List<T> replaceIndex(T moved, List<T> siblings, Integer newIndex);

    /**
     * Emits the index after the largest one among the siblings, or 0 when there are none.
     */
    Mono<Integer> nextIndex(Flux<T> siblings);

}
