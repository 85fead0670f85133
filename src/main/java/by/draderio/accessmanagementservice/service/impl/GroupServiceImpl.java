/*
 * Lists groups by passing the search text unchanged to the repository, which decides how it
 * filters; the service adds no checks of its own.
 */
package by.draderio.accessmanagementservice.service.impl;

import by.draderio.accessmanagementservice.model.entity.Group;
import by.draderio.accessmanagementservice.repository.GroupRepository;
import by.draderio.accessmanagementservice.service.GroupService;

import lombok.RequiredArgsConstructor;

import org.springframework.stereotype.Service;

import reactor.core.publisher.Flux;

@Service
@RequiredArgsConstructor
public class GroupServiceImpl implements GroupService {
    private final GroupRepository groupRepository;

    @Override
    public Flux<Group> findAll(String search) {
        return groupRepository.findAll(search);
    }
}
