/*
 * Empty abstract base that each repository here extends, declaring no members.
 */
package app.context

abstract class BaseRepository
