-- americanstreamline.db: units of the American Streamline listening course.
-- Copied to <files parent>/englishstudy/americanstreamline.db at first start.
-- Same table as streamlineenglish: subjectid is the course 1-3 (1 departure, 2 connections,
-- 3 destinations); a downloaded file is saved as _<last part of its URL>, and UnitActivity then reads
-- _<unitorder>a.jpeg, _<unitorder>b.jpeg, _<unitorder>c.jpeg and _<unitorder>.mp3.
PRAGMA user_version = 1;

CREATE TABLE unit (_id INTEGER PRIMARY KEY, title TEXT, unitorder INTEGER, offline INTEGER DEFAULT 0,
                   subjectid INTEGER, grammar TEXT, vocabulary TEXT, conversation TEXT, sound TEXT);

INSERT INTO unit (_id, title, unitorder, offline, subjectid, grammar, vocabulary, conversation, sound) VALUES
 (1, 'Unit 1: Hello', 1, 0, 1,
  'https://example.org/americanstreamline/departure/1a.jpeg', 'https://example.org/americanstreamline/departure/1b.jpeg',
  'https://example.org/americanstreamline/departure/1c.jpeg', 'https://example.org/americanstreamline/departure/1.mp3'),
 (2, 'Unit 2: My family', 2, 0, 1,
  'https://example.org/americanstreamline/departure/2a.jpeg', 'https://example.org/americanstreamline/departure/2b.jpeg',
  'https://example.org/americanstreamline/departure/2c.jpeg', 'https://example.org/americanstreamline/departure/2.mp3'),
 (3, 'Unit 1: At the hotel', 1, 0, 2,
  'https://example.org/americanstreamline/connections/1a.jpeg', 'https://example.org/americanstreamline/connections/1b.jpeg',
  'https://example.org/americanstreamline/connections/1c.jpeg', 'https://example.org/americanstreamline/connections/1.mp3'),
 (4, 'Unit 2: Asking the way', 2, 0, 2,
  'https://example.org/americanstreamline/connections/2a.jpeg', 'https://example.org/americanstreamline/connections/2b.jpeg',
  'https://example.org/americanstreamline/connections/2c.jpeg', 'https://example.org/americanstreamline/connections/2.mp3'),
 (5, 'Unit 1: A job interview', 1, 0, 3,
  'https://example.org/americanstreamline/destinations/1a.jpeg', 'https://example.org/americanstreamline/destinations/1b.jpeg',
  'https://example.org/americanstreamline/destinations/1c.jpeg', 'https://example.org/americanstreamline/destinations/1.mp3'),
 (6, 'Unit 2: Travel plans', 2, 0, 3,
  'https://example.org/americanstreamline/destinations/2a.jpeg', 'https://example.org/americanstreamline/destinations/2b.jpeg',
  'https://example.org/americanstreamline/destinations/2c.jpeg', 'https://example.org/americanstreamline/destinations/2.mp3');
