/*
 * Keeps the index order of sibling entities of one IndexedEntity type, both when one entity is
 * moved and when one is appended.
 */
package by.draderio.accessmanagementservice.service.impl;

import by.draderio.accessmanagementservice.model.entity.IndexedEntity;
import by.draderio.accessmanagementservice.service.IndexReplaceHelperService;

import java.util.Comparator;
import java.util.List;
import java.util.stream.IntStream;

import org.springframework.stereotype.Service;

import reactor.core.publisher.Flux;
import reactor.core.publisher.Mono;

/**
 * Reorders indexed entities and reassigns consecutive indexes starting from 0; a new sibling takes
 * the index after the largest one.
 */
@Service
public class IndexReplaceHelperServiceImpl<T extends IndexedEntity> implements IndexReplaceHelperService<T> {
    @Override
    public List<T> replaceIndex(T t, List<T> list, Integer newIndex) {
        list.sort(Comparator.comparing(IndexedEntity::getIndex));
        list.removeIf(o -> o.getId().equals(t.getId()));
        list.add(newIndex, t);

        return IntStream.range(0, list.size())
                .mapToObj(i -> {
                    T o = list.get(i);
                    o.setIndex(i);
                    return o;
                })
                .toList();
    }

    @Override
    public Mono<Integer> nextIndex(Flux<T> siblings) {
        // The seed -1 makes an empty sibling stream yield 0.
        return siblings.map(IndexedEntity::getIndex)
                .reduce(-1, Math::max)
                .map(maxIndex -> maxIndex + 1);
    }
}
