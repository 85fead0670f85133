/*
 * Reads users: a filtered listing and a single lookup by id that fails with NOT_FOUND when no user
 * matches.
 */
package by.draderio.accessmanagementservice.service.impl;

import by.draderio.accessmanagementservice.model.entity.User;
import by.draderio.accessmanagementservice.repository.UserRepository;
import by.draderio.accessmanagementservice.service.UserService;

import java.util.UUID;

import lombok.RequiredArgsConstructor;

import org.springframework.http.HttpStatus;
import org.springframework.stereotype.Service;
import org.springframework.web.server.ResponseStatusException;

import reactor.core.publisher.Flux;
import reactor.core.publisher.Mono;

@Service
@RequiredArgsConstructor
public class UserServiceImpl implements UserService {

    private final UserRepository userRepository;

    @Override
    public Flux<User> findAll(String search, UUID roleId, UUID groupId) {
        // All three filters go to the repository query unchanged; how a null search, role or group
        // is treated is decided there.
        return userRepository.findAll(search, roleId, groupId);
    }

    @Override
    public Mono<User> findById(UUID userId) {
        // An empty repository result becomes a NOT_FOUND error rather than an empty Mono.
        return userRepository.findById(userId)
                .switchIfEmpty(Mono.error(
                        new ResponseStatusException(
                                HttpStatus.NOT_FOUND, "User not found"
                        )
                ));
    }
}
