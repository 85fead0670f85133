/*
 * Checks that the generic index helper moves one Acl to a target position and renumbers the list.
 * It builds four Acls with indexes 0 to 3 and passes them in shuffled order, with a separate copy
 * of the moved entity. The second call reuses the first result.
 */
package by.draderio.accessmanagementservice.service.impl;

import static org.assertj.core.api.Assertions.assertThat;

import by.draderio.accessmanagementservice.model.entity.Acl;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.stream.IntStream;

import org.junit.jupiter.api.Test;

class IndexReplaceHelperServiceImplTest {

    private final IndexReplaceHelperServiceImpl<Acl> indexReplaceHelperService = new IndexReplaceHelperServiceImpl<>();

    @Test
    void movingAnEntityUpOrDownRenumbersTheListFromZero() {
        List<Acl> acls = IntStream.range(0, 4)
                .mapToObj(i -> acl(UUID.randomUUID(), i))
                .toList();

        // The moved entity comes as a separate copy, as it is loaded on its own.
        List<Acl> up = indexReplaceHelperService.replaceIndex(acl(acls.get(3).getId(), 3),
                new ArrayList<>(List.of(acls.get(2), acls.get(0), acls.get(3), acls.get(1))), 1);
        // Sorted by index the list is 0,1,2,3, so moving entity 3 to position 1 gives 0,3,1,2.
        assertThat(up).extracting(Acl::getId).containsExactly(
                acls.get(0).getId(), acls.get(3).getId(), acls.get(1).getId(), acls.get(2).getId());
        assertThat(up).extracting(Acl::getIndex).containsExactly(0, 1, 2, 3);

        // From 0,3,1,2, moving the entity at position 0 to position 3 gives 3,1,2,0.
        List<Acl> down = indexReplaceHelperService.replaceIndex(acl(up.get(0).getId(), 0), new ArrayList<>(up), 3);
        assertThat(down).extracting(Acl::getId).containsExactly(
                acls.get(3).getId(), acls.get(1).getId(), acls.get(2).getId(), acls.get(0).getId());
        assertThat(down).extracting(Acl::getIndex).containsExactly(0, 1, 2, 3);
    }

    /**
     * Sets only id and index, so a copy matches the original by id alone.
     */
    private Acl acl(UUID id, int index) {
        Acl acl = new Acl();
        acl.setId(id);
        acl.setIndex(index);
        return acl;
    }
}
