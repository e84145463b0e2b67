<?xml version="1.0" encoding="UTF-8"?>
<tileset version="1.2" name="board1" tilewidth="60" tileheight="60" tilecount="1" columns="1">
<image source="board1.png" width="60" height="60"/>
<tile id="0"><properties><property name="hp" type="int" value="1"/></properties></tile>
</tileset>
