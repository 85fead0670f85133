package by.draderio.accessmanagementservice.service.impl;

import by.draderio.accessmanagementservice.model.AclRequest;
import by.draderio.accessmanagementservice.model.AclResponse;
import by.draderio.accessmanagementservice.model.entity.Acl;
import by.draderio.accessmanagementservice.repository.AclRepository;
import by.draderio.accessmanagementservice.service.AclService;
import by.draderio.accessmanagementservice.service.IndexReplaceHelperService;

import java.util.Comparator;
import java.util.List;
import java.util.UUID;

import lombok.RequiredArgsConstructor;

import org.springframework.http.HttpStatus;
import org.springframework.stereotype.Service;
import org.springframework.web.server.ResponseStatusException;

import reactor.core.publisher.Flux;
import reactor.core.publisher.Mono;

@Service
@RequiredArgsConstructor
public class AclServiceImpl implements AclService {
    private final AclRepository aclRepository;
    private final IndexReplaceHelperService<Acl> indexReplaceHelperService;

    /**
     * Acl rows come back sorted by their index value, so callers see them in that order whatever
     * order the repository returns them in.
     */
    @Override
    public Flux<AclResponse> findAll(UUID aclNamesId) {
        return aclRepository.findAllAclResponse(aclNamesId)
                .sort(Comparator.comparing(AclResponse::getIndex));
    }

    @Override
    public Mono<Acl> findById(UUID id) {
        return aclRepository.findById(id)
                .switchIfEmpty(Mono.error(new ResponseStatusException(HttpStatus.NOT_FOUND, "Acl not found")));
    }

    /**
     * The new Acl gets the index after the largest one for its aclNamesId, so it goes to the end
     * of that list even when deletes or moves left gaps. With indexes 0, 1 and 3, it gets index 4.
     */
    @Override
    public Mono<Acl> create(AclRequest request) {
        return nextIndex(request.getAclNamesId())
                .flatMap(index -> aclRepository.save(Acl.builder()
                        .index(index)
                        .aclNamesId(request.getAclNamesId())
                        .acId(request.getAcId())
                        .accessorId(request.getAccessorId())
                        .build()));
    }

    private Mono<Integer> nextIndex(UUID aclNamesId) {
        return indexReplaceHelperService.nextIndex(aclRepository.findAllByAclNamesId(aclNamesId));
    }

    /**
     * Only the names list, ac and accessor ids are replaced. The index is left as is, unless
     * aclNamesId moves the entry to another list, where it goes to the end.
     */
    @Override
    public Mono<Acl> update(UUID id, AclRequest request) {
        return findById(id)
                .flatMap(acl -> request.getAclNamesId().equals(acl.getAclNamesId())
                        ? Mono.just(acl)
                        : nextIndex(request.getAclNamesId()).map(index -> {
                            acl.setIndex(index);
                            return acl;
                        }))
                .flatMap(acl -> {
                    acl.setAclNamesId(request.getAclNamesId());
                    acl.setAcId(request.getAcId());
                    acl.setAccessorId(request.getAccessorId());

                    return aclRepository.save(acl);
                });
    }

    @Override
    public Mono<Void> delete(UUID id) {
        return aclRepository.deleteById(id);
    }

    /**
     * Moves one Acl to newIndex within its aclNamesId list, renumbers the whole list from 0 and
     * saves every entry.
     */
    @Override
    public Mono<Void> updateIndex(UUID id, Integer newIndex) {
        return findById(id)
                .flatMap(acl -> {
                    Flux<Acl> aclFlux = aclRepository.findAllByAclNamesId(acl.getAclNamesId())
                            .collectList()
                            .flatMapMany(list -> {
                                // The largest valid target is size - 1, because the entry is
                                // removed before it is reinserted.
                                if (newIndex < 0 || newIndex > list.size() - 1) {
                                    return Mono.error(new ResponseStatusException(HttpStatus.BAD_REQUEST, "Index of bounds ex"));
                                }

                                List<Acl> aclResult = indexReplaceHelperService.replaceIndex(acl, list, newIndex);
                                return Flux.fromIterable(aclResult);
                            });

                    return aclRepository.saveAll(aclFlux).then();
                });
    }
}
